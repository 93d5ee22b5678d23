package app.convert;

public interface Converter<I, O> {
    O apply(I input);
}
