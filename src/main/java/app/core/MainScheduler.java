package app.core;

/**
 * A scheduler: hands out workers that run tasks (RxJava's Scheduler).
 */
public abstract class MainScheduler {

    public abstract Worker createWorker();
}
