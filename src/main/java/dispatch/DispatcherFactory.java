package dispatch;

/** Factory of the main dispatcher, found by MainDispatchers. */
public class DispatcherFactory {
}
