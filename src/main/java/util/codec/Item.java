package util.codec;

import androidx.work.ListenableWorker;
import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * A request for work that StringDecoderFactory hands on to WorkManager: its id, its work spec and
 * its tags, as androidx.work's WorkRequest.
 */
public abstract class Item extends WorkRequest {
    protected Item(UUID id, WorkSpec spec, Set<String> tags) {
        super(id, spec, tags);
    }

    /**
     * Builds a request for one worker class: a new id, the work spec and the tags (the worker's
     * class name first), as androidx.work's WorkRequest.Builder.
     */
    public abstract static class TaskBuilder<B, W extends Item> {
        private UUID id = UUID.randomUUID();
        private WorkSpec spec;
        private final Set<String> tags = new LinkedHashSet<>();
        private boolean backoffSet;

        protected TaskBuilder(Class<? extends ListenableWorker> workerClass) {
            spec = new WorkSpec(id.toString(), workerClass.getName());
            tags.add(workerClass.getName());
        }

        /** This builder, typed as the concrete one. */
        public abstract B self();

        /** The request for the builder's current values. */
        public abstract W build();

        /**
         * Builds the request, then gives the builder a new id and its own copy of the spec, so
         * that it can build further requests.
         */
        public final W construct() {
            W request = build();
            id = UUID.randomUUID();
            spec = new WorkSpec(spec);
            spec.id = id.toString();
            return request;
        }

        public final UUID getType() {
            return id;
        }

        public final WorkSpec getOptions() {
            return spec;
        }

        public final Set<String> getTrigger() {
            return tags;
        }

        /** Whether backoff criteria were set. */
        public final boolean isReady() {
            return backoffSet;
        }
    }
}
