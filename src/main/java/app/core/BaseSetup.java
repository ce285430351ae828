package app.core;

/** Common base of the tasks that extend BaseTask; it adds no member. */
public abstract class BaseSetup {
}
