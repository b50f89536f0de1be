// Small working replacement for Play services' Task. Not the real library.
package tasks;

public class Task<TResult> {
}
