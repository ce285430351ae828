package app.core;

public abstract class ConfigBuilder {

    public static TypeRenderer build(ValueMapper changeOptions) {
        Preconditions2.checkNotNullParameter(changeOptions, "changeOptions");
        RendererOptions builder = new RendererOptions();
        changeOptions.invoke(builder);
        // Locks the options once changeOptions has applied its edits.
        builder.locked = true;
        return new TypeRenderer(builder);
    }
}
