/*
 * Represents a user-defined function in an interpreter: parameter names, body expressions and the
 * scope captured when it was created. evaluate creates a child of that captured scope, binds
 * arguments evaluated in the caller's scope, then runs the body until an expression yields a
 * ReturnValue. The Interpreter reached through a scope's store does all evaluation.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LambdaExpression extends CallableExpression {
    public final ArrayList<String> argNames;
    public final ArrayList<Expression> bodyExprs;
    public final Scope2 closureEnv;

    /**
     * Copy constructor: the name and body lists become new lists, while the closure scope stays
     * shared with the source lambda.
     */
    public LambdaExpression(LambdaExpression lambda) {
        super(lambda.name);
        this.argNames = new ArrayList<>(lambda.argNames.size());
        this.argNames.addAll(lambda.argNames);
        this.bodyExprs = new ArrayList<>(lambda.bodyExprs.size());
        this.bodyExprs.addAll(lambda.bodyExprs);
        this.closureEnv = lambda.closureEnv;
    }

    /**
     * Only each argument expression's name is kept, so args act as parameter declarations; the
     * body list is copied.
     */
    public LambdaExpression(String name, ArrayList<Expression> args, List<Expression> bodyExprs, Scope2 closureEnv) {
        super(name);
        this.argNames = new ArrayList();
        this.closureEnv = closureEnv;
        if (!args.isEmpty()) {
            Iterator<Expression> it = args.iterator();
            while (it.hasNext()) {
                this.argNames.add((it.next()).getName());
            }
        }
        this.bodyExprs = new ArrayList(bodyExprs);
    }

    @Override
    public final Expression evaluate(Scope2 scope, List list) {
        // The new scope's parent is the closure scope, not the caller's, so bodies resolve free
        // names lexically.
        Scope2 runtimeScope = this.closureEnv.createChild();
        // Bind each parameter to its evaluated argument, or to the undefined value when missing
        for (int i = 0; i < this.argNames.size(); i++) {
            if (i < list.size()) {
                runtimeScope.define(this.argNames.get(i), ((Interpreter) scope.store).evaluate(scope, (Expression) list.get(i)));
            } else {
                runtimeScope.define(this.argNames.get(i), Expression.UNKNOWN);
            }
        }
        for (Expression evaluate : this.bodyExprs) {
            Expression result = ((Interpreter) runtimeScope.store).evaluate(runtimeScope, evaluate);
            // A LazyValue3 result is evaluated once more in the runtime scope before the return
            // check.
            if (result instanceof LazyValue3) {
                result = ((Interpreter) runtimeScope.store).evaluate(runtimeScope, result);
            }
            if (result instanceof ReturnValue) {
                return ((ReturnValue) result).value;
            }
        }
        // A body that produces no ReturnValue yields UNKNOWN rather than its last value.
        return Expression.UNKNOWN;
    }

    @Override
    public final Expression copy() {
        return new LambdaExpression(this);
    }
}
