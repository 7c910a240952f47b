/*
 * Response type whose payload is an ExtrasData.Extras object.
 */
package response;

public class ExtrasResponse extends api.BaseResponse<ExtrasData.Extras> {
}
