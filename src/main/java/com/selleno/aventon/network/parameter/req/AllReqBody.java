/*
 * Declares an empty request class with no fields or methods of its own.
 */
package com.selleno.aventon.network.parameter.req;

public class AllReqBody {
}
