package app.core;

/** kotlin-reflect's AttributeArrayOwner role: attributes kept in an array map (ItemCollection) under the ids of AttributeSet2.keyPool. */
public abstract class AttributeArrayOwner {

    public ItemCollection arrayMap;
}
