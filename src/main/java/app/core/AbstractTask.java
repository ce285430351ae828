package app.core;

public class AbstractTask {
}
