package util.codec;

/** The scope (member) a converter is bound for. */
public abstract class Options3 {
}
