/*
 * Tracks votes on captures in memory so vote counts update at once, while the matching requests go
 * to CaptureService. vote records each vote under both the capture's id and its seed's id. It then
 * either pushes an up vote onto voteEvents, where subscribeToVotes batches up votes in ten-second
 * windows and sends one request per capture with a count, or sends any other vote type right away.
 * observeCaptureUpVotes and observeSeedUpVotes add the locally recorded votes to the totals the
 * models arrived with.
 */
package com.obvimex.chimp.data.stores;

import android.util.Pair;

import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.CaptureService;
import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.api.model.community.CaptureVote.Type;
import com.obvimex.chimp.util.ArrayUtil;
import com.obvimex.chimp.util.Duration;
import com.obvimex.chimp.util.MapBehaviorSubject;
import com.obvimex.chimp.util.SubscriptionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * Responsible for capture voting behavior.
 *
 * <p>
 * Voting is tracked in memory and added on top of the vote totals the captures came with.
 * </p>
 *
 * <p>
 * Up votes are batched in groups. {@link #bufferWindow} determines how
 * long to collect votes for.
 * </p>
 */
@Singleton
public class CaptureVoteStore {
   private static final Duration bufferWindow = new Duration(10, TimeUnit.SECONDS);

   /**
    * Votes cast in this session, per capture id, in the order they were cast.
    */
   final MapBehaviorSubject<Long, List<Type>> captureVotes = new MapBehaviorSubject<>();
   /**
    * Votes per seed id; a vote on a reply is filed under its seed, so a seed's list covers its
    * whole thread, and a capture that is neither seed nor reply is filed under id 0.
    */
   final MapBehaviorSubject<Long, List<Type>> seedVotes = new MapBehaviorSubject<>();
   /**
    * Carries only up votes, which subscribeToVotes buffers into batches.
    */
   final PublishSubject<Pair<Capture, Type>> voteEvents = PublishSubject.create();

   private final NetworkStore networkStore;
   private final CaptureService captureService;
   private final CaptureQueryStore captureQueryStore;

   private final SubscriptionManager subscriptions;

   @Inject
   public CaptureVoteStore(NetworkStore networkStore, CaptureService captureService,
                           CaptureQueryStore captureQueryStore) {
      this.networkStore = networkStore;
      this.captureService = captureService;
      this.captureQueryStore = captureQueryStore;

      // Must be assigned before subscribeToVotes, which registers the batching subscription
      // through it.
      subscriptions = new SubscriptionManager(Schedulers.io(), getClass());
      subscribeToVotes();
   }

   /**
    * Emits the seed's original total first, then a new total each time the seed's vote list emits;
    * up votes add one and down votes subtract one, so a total of 5 with [up, down, up] gives 6.
    */
   public Observable<Integer> observeSeedUpVotes(final CaptureSeed seed) {
      return Observable.just(seed.totalUpVotes)
            .concatWith(seedVotes.observeKey(seed.id)
                  .map(new Func1<List<Type>, Integer>() {
                     @Override
                     public Integer call(List<Type> votes) {
                        return seed.totalUpVotes + countVotes(votes, 1, -1);
                     }
                  }));
   }

   /**
    * Adds step for each up vote and downStep for each down vote and ignores other types; a null
    * list counts as 0.
    */
   protected int countVotes(List<Type> votes, int step, int downStep) {
      int upVotes = 0;

      if(votes != null) {
         for(int i = 0; i < votes.size(); i++) {
            Type type = votes.get(i);
            if(type == Type.up) upVotes += 1 * step;
            if(type == Type.down) upVotes += 1 * downStep;
         }
      }

      return upVotes;
   }

   public Observable<Integer> observeCaptureUpVotes(final Capture capture) {
      return Observable.just(capture.upVotes)
            .concatWith(captureVotes.observeKey(capture.id)
                  .map(new Func1<List<Type>, Integer>() {
                     @Override
                     public Integer call(List<Type> votes) {
                        return computeUpVotes(votes);
                     }

                     public Integer computeUpVotes(List<Type> votes) {
                        // Down votes are weighted 0 here, so a capture's total only grows: 5 with
                        // [up, down, up] gives 7.
                        int upVotes = capture.upVotes + countVotes(votes, 1, 0);
                        return upVotes;
                     }
                  }));
   }

   /**
    * A maxConcurrent of 1 runs the requests one after another in list order; results are discarded
    * and errors are only logged.
    */
   protected void runVoteOps(List<Observable<Capture>> voteOps) {
      Observable.merge(voteOps, 1)
            .observeOn(VesselHandlerScheduler.INSTANCE)
            .subscribe(new Observer<Capture>() {
               @Override
               public void onCompleted() {
               }

               @Override
               public void onError(Throwable e) {
                  Timber.e(e, "Error doing ops");
               }

               @Override
               public void onNext(Capture capture) {
               }
            });
   }

   /**
    * Collect votes according to the {@link #bufferWindow}.
    */
   protected void subscribeToVotes() {
      Observable<List<Pair<Capture, Type>>> collectedVotes;
      // Emits a list every ten seconds, empty when no up votes arrived, in which case no requests
      // are made.
      collectedVotes = voteEvents.buffer(bufferWindow.amount, bufferWindow.unit);

      subscriptions.runSafely("collectedVotes", collectedVotes,
                              new Action1<List<Pair<Capture, Type>>>() {
         @Override
         public void call(List<Pair<Capture, Type>> events) {
            tallyVotes(events);
         }

         // Counts up votes per capture so each capture gets one request: events [A, B, A] become
         // A=2 and B=1, sent as two calls with counts 2 and 1. Grouping depends on Capture's
         // equals and hashCode as HashMap keys.
         public void tallyVotes(List<Pair<Capture, Type>> events) {
            // Pair votes to capture with count
            HashMap<Capture, Integer> groupedVotes = new HashMap<Capture, Integer>();
            for(int j = 0; j < events.size(); j++) {
               Pair<Capture, Type> voteEvent = events.get(j);
               Integer totalVotes = groupedVotes.get(voteEvent.first);
               if(totalVotes == null) totalVotes = 0;
               groupedVotes.put(voteEvent.first, totalVotes + 1);
            }

            List<Observable<Capture>> voteOps = new ArrayList<>();
            for(Map.Entry<Capture, Integer> entry : groupedVotes.entrySet()) {
               Integer totalVotes = entry.getValue();
               Capture capture = entry.getKey();

               Observable<Capture> voteOp = sendVote(capture, Type.up, totalVotes);
               voteOps.add(voteOp);
            }

            runVoteOps(voteOps);
         }
      });
   }

   /**
    * Records a vote. Up votes are queued for the next batch, other votes are sent right away.
    *
    * @return emits true once the vote has been queued or sent.
    */
   public Observable<Boolean> vote(final Capture capture, final Type type) {
      // defer makes the bookkeeping and sending happen on each subscription rather than when vote
      // is called, so subscribing twice records the vote twice.
      return Observable.defer(new Func0<Observable<Boolean>>() {
         @Override public Observable<Boolean> call() {
            return performVote();
         }

         public Observable<Boolean> performVote() {
            long seedId;
            // A seed is its own seed, and anything other than a seed or a reply is filed under
            // seed id 0.
            if(capture instanceof CaptureSeed) {
               seedId = capture.id;
            } else if(capture instanceof CaptureReply) {
               seedId = ((CaptureReply)capture).seedId;
            } else {
               seedId = 0;
            }

            List<Type> votes = captureVotes.getOrDefault(capture.id, Collections.<Type>emptyList());
            List<Type> seedVotes2 = seedVotes.getOrDefault(seedId, Collections.<Type>emptyList());

            // The local lists change before any request is made, so observers see the new count at
            // once, even if a later request fails.
            captureVotes.put(capture.id, ArrayUtil.append(votes, type));
            seedVotes.put(seedId, ArrayUtil.append(seedVotes2, type));

            Observable<Boolean> boolOp;

            // Up votes report success immediately; their request goes out later with the next
            // batch from subscribeToVotes.
            if(type == Type.up) {
               voteEvents.onNext(Pair.create(capture, type));
               boolOp = Observable.just(true);
            } else {
               // Down votes are sent with a count of 1, and every other non-up type with a count
               // of 0.
               int inappropriateVote = type == Type.down ? 1 : 0;

               Observable<Capture> voteOp = sendVote(capture, type, inappropriateVote);
               // Emits true only once the request has emitted a capture.
               boolOp = voteOp.map(new Func1<Capture, Boolean>() {
                  @Override
                  public Boolean call(Capture capture) {
                     return true;
                  }
               });
            }

            return boolOp;
         }
      });
   }

   private Observable<Capture> sendVote(Capture capture, Type type, int count) {
      // The capture is hidden as soon as sendVote is called, before the request is made or
      // answered.
      if(type == Type.inappropriate) captureQueryStore.hideCapture(capture);

      Map<String, Object> params = ObjectUtil.mapOf("type", type.name(),
                                                    "count", count);

      Observable<Capture> apiCall;
      // Seeds go to voteSeed, and every other capture type, replies included, goes to voteReply.
      if(capture instanceof CaptureSeed) {
         apiCall = captureService.voteSeed(capture.id, params);
      } else {
         apiCall = captureService.voteReply(capture.id, params);
      }

      apiCall = networkStore.retryOnNetwork(apiCall);

      return apiCall.map(new Func1<Capture, Capture>() {
         @Override public Capture call(Capture res) {
            return res;
         }
      });
   }
}
