/*
 * Declares an empty event class that carries no fields.
 */
package com.selleno.aventon.send;

public class RecordShareEvent {


}
