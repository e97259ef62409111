/*
 * Creates Request objects, either a default one or one built from parameters and options.
 */
package unnamed;

public interface RequestFactory {
    public Request createDefaultRequest();

    public Request createRequest(RequestParams requestParams, RequestOptions requestOptions);
}
