/*
 * Rebuilds a throwable through a reflected constructor, where kind names the constructor's shape:
 * (message, cause), (message), (cause) or no arguments. Each case copies the original's message
 * where the shape takes one. Where the constructor does not take a cause, the original is attached
 * afterwards. Any failure from the reflective call is rethrown as is through sneakyThrow.
 */
package unnamed;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class ExceptionRecreator implements Function1 {
  public final int kind;
  public final Constructor exceptionConstructor;
  public ExceptionRecreator(Constructor exceptionConstructor, int kind) {
    this.kind = kind;
    this.exceptionConstructor = exceptionConstructor;
  }
  @Override
  public final Object invoke(Object o) {
    try {
      int kind = this.kind;
      Constructor exceptionConstructor = this.exceptionConstructor;
      Throwable cause = (Throwable) o;
      switch (kind) {
        case 0: {
          int exceptionsFlag = ExceptionsConstructorKt.a;
          // Example: for a constructor taking String and Throwable, a cause with message "boom"
          // yields a new instance with message "boom" whose cause is the original.
          return (Throwable)
              exceptionConstructor.newInstance(cause.getMessage(), cause);
        }
        case 1: {
          int exceptionsFlag = ExceptionsConstructorKt.a;
          Throwable wrapped = (Throwable) exceptionConstructor.newInstance(cause.getMessage());
          // The message-only constructor sets no cause, so initCause links it. initCause throws
          // IllegalStateException if a cause was already set.
          wrapped.initCause(cause);
          return wrapped;
        }
        case 2: {
          int exceptionsFlag = ExceptionsConstructorKt.a;
          return (Throwable) exceptionConstructor.newInstance(cause);
        }
        default: {
          int exceptionsFlag = ExceptionsConstructorKt.a;
          // A null argument array is treated by newInstance as zero arguments, so this matches a
          // no-argument constructor.
          Throwable wrapped = (Throwable) exceptionConstructor.newInstance((Object[]) null);
          wrapped.initCause(cause);
          return wrapped;
        }
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }
  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
