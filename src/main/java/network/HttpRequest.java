/*
 * Empty marker interface that lets callbacks tell which request reported.
 */
package network;

public interface HttpRequest {
}
