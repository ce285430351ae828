package _0oooo0;

import app.core.ContainingDeclaration;

public interface ga2 extends ContainingDeclaration {
}
