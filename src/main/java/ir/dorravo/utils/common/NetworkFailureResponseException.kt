/*
 * Keeps the response code; e.g. request x with code 500 reads "Request x failed with response code
 * 500".
 */
package ir.dorravo.utils.common

class NetworkFailureResponseException(request: String, val code: Int) :
    Exception("Request $request failed with response code $code")
