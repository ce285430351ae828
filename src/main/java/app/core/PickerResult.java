package app.core;

public class PickerResult {
}
