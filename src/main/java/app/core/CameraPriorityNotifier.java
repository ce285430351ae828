package app.core;

public class CameraPriorityNotifier {
}
