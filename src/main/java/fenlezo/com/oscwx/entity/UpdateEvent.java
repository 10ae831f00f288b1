package fenlezo.com.oscwx.entity;

/**
 * Posted on EventBus after an expense item is saved, so the list reloads.
 */
public class UpdateEvent {
}
