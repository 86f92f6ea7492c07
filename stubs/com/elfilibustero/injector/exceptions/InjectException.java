// Stand-in for the injector library module's exception (not served by any registry): a failed
// inject run, with its message.
package com.elfilibustero.injector.exceptions;

public class InjectException extends Exception {
    public InjectException(String message) {
        super(message);
    }
}
