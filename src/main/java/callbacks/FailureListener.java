/*
 * Callback that receives the Exception of a failed operation.
 */
package callbacks;

public interface FailureListener {
    void onFailure(Exception e);
}
