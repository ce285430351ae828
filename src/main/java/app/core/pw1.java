package app.core;

public class pw1 {
}
