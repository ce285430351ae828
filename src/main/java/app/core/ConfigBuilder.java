package app.core;

public abstract class ConfigBuilder {

    public static TypeRenderer build(ValueMapper changeOptions) {
        Preconditions2.checkNotNullParameter(changeOptions, "changeOptions");
        RendererOptions builder = new RendererOptions();
        changeOptions.invoke(builder);
        // Marks the options as frozen once changeOptions has applied its edits.
        builder.frozen = true;
        return new TypeRenderer(builder);
    }
}
