package app.core;

public class go2 {
}
