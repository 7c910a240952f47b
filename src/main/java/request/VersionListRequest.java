package request;

import java.util.List;

/** Asks for the room versions, all or those with these keys. */
public class VersionListRequest {
    public List<String> keys;
}
