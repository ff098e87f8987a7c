/*
 * Single-method sink that receives a finished task's result.
 */
package tasks;

/** Takes the result of a task run by TaskRunnable (null when the task failed). */
public interface ResultHolder {
    void setResult(Object result);
}
