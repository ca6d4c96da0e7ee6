package util.codec;

/** Collects the steps of a chain; also the loop state of a decode in ModuleInjector. */
public class Collector {
    public int frameId;
}
