package response;

/** The server's extras for list entries. */
public class ExtrasResponse extends api.BaseResponse<ExtrasData.Extras> {
}
