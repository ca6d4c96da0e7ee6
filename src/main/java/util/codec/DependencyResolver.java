/*
 * Checks that a list of descriptors can be ordered without cycles. buildGraph turns each
 * descriptor into one Node, groups the nodes under a Key2 for each provided type, and links every
 * node to the providers of its flagged dependencies. resolveDependencies then strips nodes that no
 * remaining node requires, and throws TokenList with the leftover descriptors when not all of them
 * were stripped. Static counters stepA and stepB are updated throughout and shared by every call,
 * and decryptInto supplies the message text for the duplicate-provider error.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helps find the dependency relationships between elements.
 *
 */
final class DependencyResolver {

  /**
   * Graph vertex for one descriptor, shared by every type that descriptor provides. As buildGraph
   * links them, dependencies holds the nodes that require this one and dependents holds the
   * providers this one requires.
   */
  static final class Node {
    final Set<Node> dependents = new HashSet<>();
    final Set<Node> dependencies = new HashSet<>();
    final Element2<?> descriptor;

    Node(Element2<?> descriptor) {
      this.descriptor = descriptor;
    }
  }

  /**
   * Lookup key pairing a type with a flag. Providers are keyed by the inverse of isExclusive and
   * requirements by isSecondary, so a requirement matches only providers whose flag equals its
   * own.
   */
  static final class Key2 {
    final boolean optional;
    private final Class<?> type;

    private Key2(Class<?> type, boolean optional) {
      this.type = type;
      this.optional = optional;
    }

    @Override
    public final boolean equals(Object obj) {
      return obj instanceof Key2
          && ((Key2) obj).type.equals(type)
          && ((Key2) obj).optional == optional;
    }

    @Override
    public final int hashCode() {
      // Mixes the type hash with the flag's Boolean hash (1231 for true, 1237 for false) in
      // wrapping int arithmetic, which matches equals comparing both fields.
      return (type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(optional).hashCode();
    }
  }

  /**
   * Returns normally only when every node can be stripped. Example: A requires a type only B
   * provides, so B.dependencies is {A} and A.dependents is {B}. Roots start as {A}, removing A
   * empties B's set, the count reaches 2, equal to the size, and nothing is thrown. If B also
   * required a type from A, no node would start as a root, the count would stay 0 and both
   * descriptors would be reported.
   */
  static void resolveDependencies(List<Element2<?>> descriptors) {
    Set<Node> nodes = buildGraph(descriptors);
    int cycleChecks = 0;
    // Starting roots are the nodes that no other node requires.
    Set<Node> roots = keepUnblocked(nodes);
    // Repeatedly removes nodes without remaining dependencies; whatever stays is part of a cycle.
    while (!roots.isEmpty()) {
      stepA = (stepB + 75) % 128;
      Node toRemove = roots.iterator().next();
      roots.remove(toRemove);
      // Counts removed nodes so the total can be compared with the descriptor count below.
      cycleChecks++;

      // Each provider this node required loses it as a blocker; a provider whose set becomes empty
      // is removable next.
      for (Node dependency : toRemove.dependents) {
        stepB = (stepA + 33) % 128;
        dependency.dependencies.remove(toRemove);
        if (dependency.dependencies.isEmpty()) {
          roots.add(dependency);
          stepB = (stepA + 105) % 128;
        }
      }
    }

    // Fewer removals than descriptors means some nodes stayed blocked. A descriptor that provides
    // no types never becomes a node, so it is never counted and also reaches this branch.
    if (cycleChecks != descriptors.size()) {
      List<Element2<?>> components = new ArrayList<>();
      // Reports only nodes that are still required by others and that still require a provider
      // themselves.
      for (Node node : nodes) {
        if (!node.dependencies.isEmpty()) {
          stepB = (stepA + 105) % 128;
          if (!node.dependents.isEmpty()) {
            components.add(node.descriptor);
          }
        }
      }
      throw new TokenList(components);
    }
  }

  /**
   * Throws IllegalArgumentException when two exclusive descriptors provide the same type, while
   * non-exclusive providers of a type accumulate in one set. Node keeps identity equality, so a
   * descriptor providing several types still yields one node in the returned set.
   */
  private static Set<Node> buildGraph(List<Element2<?>> descriptors) {
    Map<Key2, Set<Node>> keyToNodes = new HashMap<>(descriptors.size());
    for (Element2<?> descriptor : descriptors) {
      Node node = new Node(descriptor);
      for (Class<?> anInterface : descriptor.getProvidedTypes()) {
        // Exclusive providers get flag false and non-exclusive ones true, so the two kinds never
        // share a set.
        Key2 key = new Key2(anInterface, !descriptor.isExclusive());
        if (!keyToNodes.containsKey(key)) {
          keyToNodes.put(key, new HashSet<Node>());
        }
        Set<Node> nodes = keyToNodes.get(key);
        // A non-empty set under a false-flag key means an exclusive provider of this type is
        // already registered.
        if (!nodes.isEmpty()) {
          stepA = (stepB + 5) % 128;
          if (!key.optional) {
            int step = stepA + 11;
            stepB = step % 128;
            String message;
            if (step % 2 == 0) {
              Object[] args = new Object[0];
              args[0] = anInterface;
              Object[] out = new Object[1];
              decryptInto(new char[]{}, 12251 >> Color.argb(1, 1, 1, 0), out);
              message = String.format(((String) out[0]).intern(), args);
            } else {
              Object[] args = {anInterface};
              Object[] out = new Object[1];
              decryptInto(new char[]{}, 25219 - Color.argb(0, 0, 0, 0), out);
              message = String.format(((String) out[0]).intern(), args);
            }
            // Stops graph building before any edges are linked.
            throw new IllegalArgumentException(message);
          }
        }
        // Reached for the first provider of a key and for every non-exclusive one after it.
        nodes.add(node);
      }
    }

    // Edges are linked in a second pass after every provider is registered, so the order of
    // descriptors in the list does not affect which links are made.
    Iterator<Set<Node>> groups = keyToNodes.values().iterator();
    while (groups.hasNext()) {
      int step = stepB + 61;
      stepA = step % 128;
      if (step % 2 != 0) {
        groups.next().iterator();
        throw new NullPointerException();
      }
      for (Node node : groups.next()) {
        for (ClassRef dependency : node.descriptor.getDependencies()) {
          // Only dependencies with isDefaultFlag set create edges, and the lookup key uses
          // isSecondary as its flag.
          if (dependency.isDefaultFlag()) {
            Set<Node> dependencyNodes =
                keyToNodes.get(new Key2(dependency.getType(), dependency.isSecondary()));
            // A requirement with no matching provider is skipped without error, so it never blocks
            // ordering.
            if (dependencyNodes != null) {
              stepA = (stepB + 75) % 128;
              for (Node dependencyNode : dependencyNodes) {
                stepA = (stepB + 97) % 128;
                // Each edge is stored on both ends, and resolveDependencies relies on this pairing
                // when it strips nodes.
                node.dependents.add(dependencyNode);
                dependencyNode.dependencies.add(node);
              }
            }
          }
        }
      }
    }
    Set<Node> allNodes = new HashSet<>();
    for (Set<Node> v : keyToNodes.values()) {
      stepA = (stepB + 65) % 128;
      allNodes.addAll(v);
    }
    return allNodes;
  }

  /**
   * Collects nodes whose dependencies set is empty, meaning no node requires them; the input set
   * is left unchanged.
   */
  private static Set<Node> keepUnblocked(Set<Node> nodes) {
    Set<Node> roots = new HashSet<>();

    for (Node node : nodes) {
      stepB = (stepA + 43) % 128;
      if (node.dependencies.isEmpty()) {
        stepA = (stepB + 113) % 128;
        roots.add(node);
        stepA = (stepB + 113) % 128;
      }
    }
    return roots;
  }
  /**
   * Counters for decryptInto, kept mod 128 and shared across calls; the parity of slotA plus an
   * offset picks the branch for each character.
   */
  private static int slotA;

  private static int slotB = 1;

  /**
   * Mixed into each character's value with a branch-specific constant; nothing in this class
   * reassigns it.
   */
  private static long key = -6804292489842890600L;
  /**
   * Counters for the graph methods, also kept mod 128 and shared; buildGraph reads their parity in
   * two places.
   */
  private static int stepB = 1;
  private static int stepA;

  // Decodes the characters through helper methods that are looked up reflectively and cached.
  private static void decryptInto(char[] mod, int acc, Object[] res) {
    try {
      // padder carries the loop index in first and acc in second, and it is passed to every helper
      // call.
      SizePair padder = new SizePair();
      padder.second = acc;
      int length = mod.length;
      // Holds one long per input character from the first pass; the second pass turns these into
      // chars.
      long[] carry = new long[length];
      padder.first = 0;
      // padder.first is changed only by the helper calls, so the loop ends once they move it to
      // mod.length; an empty array skips both passes.
      while (padder.first < mod.length) {
        int step = slotA + 33;
        slotB = step % 128;
        int index = padder.first;
        char c = mod[padder.first];
        long mixed;
        if (step % 2 == 0) {
          try {
            Object[] args = {(int) c, padder, padder};
            // Helpers are cached in ReflectCache.methods under a fixed id. On a miss the class is
            // loaded and the method is looked up and stored, so later calls skip the lookup.
            Object method = ReflectCache.methods.get(1805159722);
            if (method == null) {
              int first = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
              long uptimeMillis = SystemClock.uptimeMillis();
              float maxVolume = AudioTrack.getMaxVolume();
              method = ((Class) ReflectCache.loadClass(first,
                  (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
                  (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10))
                  .getMethod("", int.class, Object.class, Object.class);
              ReflectCache.methods.put(1805159722, method);
            }
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            // Unwraps the reflection wrapper so the helper's own exception propagates; a throwable
            // without a cause is rethrown as is.
            Throwable throwable2 = throwable.getCause();
            if (throwable2 != null) {
              throw throwable2;
            }
            throw throwable;
          }
          // The even branch multiplies key by a constant and the odd branch XORs it with another,
          // so the counter state decides the mask.
          carry[index] = mixed ^ key * -9044651830294533745L;
          try {
            Object[] args = {padder, padder};
            // This helper takes padder twice, its return value is ignored, and it runs once per
            // character after the value is stored.
            Object method = ReflectCache.methods.get(-463661606);
            if (method == null) {
              method = ((Class) ReflectCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                  (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                  TextUtils.indexOf("", "") + 11)).getMethod("", Object.class, Object.class);
              ReflectCache.methods.put(-463661606, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            Throwable throwable2 = throwable.getCause();
            if (throwable2 != null) {
              throw throwable2;
            }
            throw throwable;
          }
        } else {
          try {
            Object[] args = {(int) c, padder, padder};
            Object method = ReflectCache.methods.get(1805159722);
            if (method == null) {
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              int first = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
              char second = (char) (View.MeasureSpec.getMode(0) + 54145);
              long elapsedRealtime = SystemClock.elapsedRealtime();
              method = ((Class) ReflectCache.loadClass(first, second,
                  12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                  .getMethod("", int.class, Object.class, Object.class);
              ReflectCache.methods.put(1805159722, method);
            }
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            Throwable throwable2 = throwable.getCause();
            if (throwable2 != null) {
              throw throwable2;
            }
            throw throwable;
          }
          carry[index] = mixed ^ (key ^ 0x827af114ba35298fL);
          try {
            Object[] args = {padder, padder};
            Object method = ReflectCache.methods.get(-463661606);
            if (method == null) {
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              method = ((Class) ReflectCache.loadClass(
                  complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                  (char) (54146
                      - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                  11 - Color.blue(0))).getMethod("", Object.class, Object.class);
              ReflectCache.methods.put(-463661606, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            Throwable throwable2 = throwable.getCause();
            if (throwable2 != null) {
              throw throwable2;
            }
            throw throwable;
          }
        }
      }

      char[] decoded = new char[length];
      padder.first = 0;
      while (padder.first < mod.length) {
        slotB = (slotA + 89) % 128;
        // Keeps the low 16 bits of each long as the character.
        decoded[padder.first] = (char) (int) carry[padder.first];
        try {
          Object[] args = {padder, padder};
          Object method = ReflectCache.methods.get(-463661606);
          if (method == null) {
            method = ((Class) ReflectCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                (char) (TextUtils.indexOf("", "", 0) + 54145),
                10 - TextUtils.lastIndexOf("", '0', 0)))
                .getMethod("", Object.class, Object.class);
            ReflectCache.methods.put(-463661606, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
          Throwable throwable2 = throwable.getCause();
          if (throwable2 != null) {
            throw throwable2;
          }
          throw throwable;
        }
      }
      String str = new String(decoded);
      int step = slotB + 79;
      slotA = step % 128;
      if (step % 2 != 0) {
        int trap = 92 / 0;
      }
      // The result goes back through the one-element array rather than as a return value.
      res[0] = str;
    } catch (Throwable thrown) {
      // Any failure, checked or not, leaves through sneakyThrow without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Because of erasure the cast to X is not checked, so a checked Throwable is rethrown without
   * being declared; the RuntimeException return type only lets callers write throw sneakyThrow(t).
   */
  @SuppressWarnings("unchecked")
  private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
    throw (X) thrown;
  }
}
