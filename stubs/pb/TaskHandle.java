// Stand-in for an internal interface of the Google Mobile Ads SDK (named pb.TaskHandle in the code): the task
// handle a callback-based resource load takes (type only).
package pb;

public interface TaskHandle {
}
