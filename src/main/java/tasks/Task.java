/*
 * Base for tasks, holding the Android Context and TaskContext given at construction in public
 * final fields.
 */
package tasks;

import android.content.Context;

import work.TaskContext;

public abstract class Task {
    public final Context context;
    public final TaskContext taskContext;

    protected Task(Context context, TaskContext taskContext) {
        this.context = context;
        this.taskContext = taskContext;
    }
}
