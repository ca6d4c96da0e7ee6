package util.i;

/**
 * The base of util.i's settings holders ({@link Settings}); they read none of its members.
 */
public abstract class BaseConfig {
}
