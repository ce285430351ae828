/*
 * Marker interface extending DeclarationDescriptor, adding no members.
 */
package _0oooo0;

import app.core.DeclarationDescriptor;

public interface ga2 extends DeclarationDescriptor {
}
