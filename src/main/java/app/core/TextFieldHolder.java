/*
 * Wraps the text message held in headerTitle. getText reads it directly, while setText calls
 * ensureMutable before writing.
 */
package app.core;

public final class TextFieldHolder extends BaseHolder2
{
    public TextFieldHolder(final MessageInstance m) {
        super(m);
    }
    
    public final String getText() {
        return ((TextFieldMessage)this.headerTitle).getText();
    }
    
    public final void setText(final String text) {
        this.ensureMutable();
        ((TextFieldMessage)this.headerTitle).setText(text);
    }
}
