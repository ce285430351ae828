package app.core;

public class VirtualFileSystem {
}
