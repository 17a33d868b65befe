/*
 * A final TypeAdapter whose overrides each forward to a single call on the Value, Builder, Binder2
 * or config entry passed in, with no logic of their own. Reads create an HttpCodec from the source
 * Value, writes attach a StreamAllocation or hand over a value, and status queries map to count,
 * isAvailable and isDone. The Builder accessors return its listener registry, DNS resolver and
 * response cache. Any exception comes from the delegate.
 */
package unnamed;

import java.io.IOException;

public final class ReflectiveTypeAdapter extends TypeAdapter {
  @Override public HttpCodec read(Value source, StreamAllocation streamAllocation)
      throws IOException {
    return source.createCodec(streamAllocation);
  }

  @Override public void write(Value target, StreamAllocation streamAllocation) {
    target.attach(streamAllocation);
  }

  @Override public int size(Value aValue) {
    return aValue.count();
  }

  @Override public boolean isReady(Value target) {
    return target.isAvailable();
  }

  @Override public boolean isComplete(Value target) {
    return target.isDone();
  }

  @Override public ListenerRegistry getReader(Builder builder) {
    return builder.listenerRegistry();
  }

  @Override public void writeValue(Value target, Object value) throws IOException {
    target.accept(value);
  }

  @Override public DnsResolver getFactory(Builder builder) {
    // Unlike the other Builder getters, the resolver comes from a static Builder method that takes
    // the builder as its argument.
    return Builder.dnsResolverOf(builder);
  }

  @Override public void writeNode(Value target, HttpVersion source) {
    target.setVersion(source);
  }

  @Override public void setName(ConfigTable.ConfigEntry configNode, String methodName) {
    configNode.add(methodName);
  }

  @Override public ResponseCache getMap(Builder builder) {
    return builder.responseCache();
  }

  @Override public void bindTo(Binder2 binder, Value value) {
    binder.bind(value);
  }

  @Override public void bindValue(Builder editor, Value value, StreamAllocation streamAllocation, HttpRequest4 target)
      throws IOException {
    value.open(editor, streamAllocation, target);
  }
}
