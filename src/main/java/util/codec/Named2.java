package util.codec;

abstract class Named2 {
    private String name;

    protected final String getName() {
        return name;
    }

    protected Named2(String name) {
        this.name = name;
    }
}
