/*
 * Adds nothing to RenderableBase and only names that contract under another type.
 */
package app.core;

public interface Renderable extends RenderableBase {
}
