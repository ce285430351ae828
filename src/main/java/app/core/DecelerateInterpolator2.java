package app.core;

public class DecelerateInterpolator2 {
}
