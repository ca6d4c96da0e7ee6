package util.codec;

/**
 * Base of the container views over a ComponentContainer (ModuleInjector): get, getProvider,
 * setOfProvider and setOf are ComponentContainer's, each to be overridden by the view.
 */
abstract class BaseComponentContainer implements ComponentContainer {
}
