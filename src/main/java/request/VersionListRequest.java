/*
 * Data holder with a single list of string keys.
 */
package request;

import java.util.List;

public class VersionListRequest {
    public List<String> keys;
}
