package app.core;

public class ScaleHelper {
}
