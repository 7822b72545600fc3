/*
 * A Task subclass that adds nothing, passing both contexts to Task unchanged.
 */
package tasks;

import android.content.Context;

import work.TaskContext;

public final class ContextTask extends Task {
    public ContextTask(Context context, TaskContext taskContext) {
        super(context, taskContext);
    }
}
