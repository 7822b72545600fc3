/*
 * A Task subclass that only forwards both contexts to Task, like ContextTask.
 */
package tasks;

import android.content.Context;

import work.TaskContext;

public final class DefaultTask extends Task {
    public DefaultTask(Context context, TaskContext taskContext) {
        super(context, taskContext);
    }
}
