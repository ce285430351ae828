package app.core;

/** The Play services task success listener under the name its implementers use. */
public interface OnSuccessListener extends com.google.android.gms.tasks.OnSuccessListener<Object> {
}
