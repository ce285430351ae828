package app.core;

/** EnumFieldsAction: written from what its callers use. */
public class EnumFieldsAction {
    public EnumFieldsAction(Object a0) {}
    protected EnumFieldsAction() {}
}
