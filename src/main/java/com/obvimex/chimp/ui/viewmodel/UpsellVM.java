/*
 * View model for a three-step purchase wizard, UPSELL then PAYMENT then PAYMENT_RECEIPT, built on
 * WizardVM's step tracking. Each Step names the component shown for it and the analytics event
 * sent when the user leaves it. The stores are injected in the constructor. The Prop fields
 * collect the card or alternate token, the trial choice and the trial end date that templated
 * texts read. observeErrors drives the forward path: from UPSELL it moves to PAYMENT, and from
 * PAYMENT it submits the payment and moves to the receipt only if no error comes back.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;
import android.view.View;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.obvimex.android.R;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.CustomerSubscription;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.PaymentMethod;
import com.obvimex.chimp.data.api.model.SignupResponse;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.api.model.query.GenericQuery;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.FollowStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.NetworkStore;
import com.obvimex.chimp.data.stores.PaymentsStore;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.rx.FetchableResult;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.components.VMComponent;
import com.obvimex.chimp.ui.components.upsell.UpsellPayment;
import com.obvimex.chimp.ui.components.upsell.UpsellPaymentReceipt;
import com.obvimex.chimp.ui.components.upsell.UpsellStart;
import com.obvimex.chimp.ui.model.BackButtonEvent;
import com.obvimex.chimp.ui.model.TileType;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.util.ArrayUtil;
import com.obvimex.chimp.util.DateUtil;
import com.obvimex.chimp.util.Templates;
import com.obvimex.chimp.util.Tiles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;

public class UpsellVM extends WizardVM<UpsellVM.Step> {

  /**
   * Declaration order matters: the ordinal is the step index reported to the UI, and onBackPressed
   * moves to the previous ordinal.
   */
  public enum Step {
    UPSELL(UpsellStart.class, "month_promo_next"),
    PAYMENT(UpsellPayment.class, "payment_complete"),
    PAYMENT_RECEIPT(UpsellPaymentReceipt.class, "payment_receipt");

    public final Class<? extends VMComponent<UpsellVM, ? extends View>> componentClass;
    public final String analyticsEvent;

    Step(Class<? extends VMComponent<UpsellVM, ? extends View>> componentClass,
        String analyticsEvent) {
      this.componentClass = componentClass;
      this.analyticsEvent = analyticsEvent;
    }
  }

  /**
   * Only used when paymentMethod is STRIPE; it is passed to appStore.createToken in
   * fetchPaymentToken.
   */
  public Prop<Card> card = new Prop<Card>(null);
  /**
   * Token source for every non-STRIPE method; fetchPaymentToken subscribes to it, so it may emit
   * null or change later.
   */
  public Prop<String> alternateToken = new Prop<String>(null);
  /**
   * Read once when signUp is called, and also selects which receipt template getReceiptText
   * renders.
   */
  public Prop<Boolean> trialRequested = new Prop<Boolean>(false);
  /**
   * While null, templates show a row of underscores for trial_end_date; submitPayment fills it
   * from the latest subscription in the signup response.
   */
  public Prop<String> trialEndDate = new Prop<String>(null);
  public Prop<PaymentMethod> paymentMethod = new Prop<PaymentMethod>(PaymentMethod.STRIPE);
  /**
   * Set when the PayPal activity returns RESULT_OK. It decides nothing: the paid status only comes
   * from the server's customer after submitPayment.
   */
  public Prop<Boolean> paymentSucceeded = new Prop<Boolean>(false);

  /**
   * "signup" sends metrics through the signup-flow tracker with flowId; any other value, including
   * null, is passed to trackUpsell as the flow name.
   */
  public final String flow;
  private final String flowId;

  public Uri deepLink;

  /**
   * One binder per Step in enum order, built once in the constructor and returned unchanged by
   * observeComponents.
   */
  private List<ComponentBinder> binders;

  @Inject QueryStore queryStore;
  @Inject UserStore userStore;
  @Inject FollowStore followStore;
  @Inject AppStore appStore;
  @Inject PaymentsStore paymentsStore;
  @Inject MetricsStore metricsStore;
  @Inject LionStore lionStore;
  @Inject NetworkStore networkStore;

  final String trialReceiptText;
  final String immediateReceiptText;
  final String paymentTitle;
  final private String notEligibleText;
  final private String startBody;

  public boolean isSignup() {
    return "signup".equals(this.flow);
  }

  public UpsellVM(Context context, String flow, String flowId, Step initialStep, Uri deepLink) {
    super(initialStep);

    this.flow = flow;
    this.flowId = flowId;
    this.deepLink = deepLink;

    Step[] steps = Step.values();
    binders = new ArrayList<>(steps.length);

    // Each component gets this view model assigned when bound; the step value is not used.
    Action2<VMComponent<UpsellVM, ?>, Step> action =
        new Action2<VMComponent<UpsellVM, ?>, Step>() {
          @Override public void call(VMComponent<UpsellVM, ?> vm, Step value) {
            vm.viewModel.set(UpsellVM.this);
          }
        };

    for (Step each : steps) {
      binders.add(ComponentBinder.of(each.componentClass, each, action));
    }

    // The store fields are null until this call, so nothing before it may touch them; the binder
    // action above runs only later, when components are bound.
    VesselApp.injectInto(context, this);

    trialReceiptText = context.getString(R.string.upsell_receipt_trial);
    immediateReceiptText = context.getString(R.string.upsell_receipt_immediate);
    paymentTitle = context.getString(R.string.upsell_payment_title);
    notEligibleText = context.getString(R.string.error_message_not_eligible);
    startBody = context.getString(R.string.upsell_start_body);
  }

  /**
   * Tracks the step being left, not the one entered, and sends no event for transitions reported
   * as skipped.
   */
  @Override protected void onStepChanged(Step from, Step to, long timeInStep, boolean skipped) {
    super.onStepChanged(from, to, timeInStep, skipped);
    if (!skipped) {
      trackStep(from);
    }
  }

  public void trackStep(Step step) {
    trackStepEvent(step, step.analyticsEvent);
  }

  public void trackStepEvent(Step step, String analyticsEvent) {
    trackEvent(step, analyticsEvent, null);
  }

  /**
   * In the signup flow it also reports how long was spent in the step; paymentMethod is null when
   * called through trackStepEvent.
   */
  public void trackEvent(Step step, String analyticsEvent, PaymentMethod paymentMethod) {
    if ("signup".equals(flow)) {
      long timeInStep = getTimeInStep(step);
      metricsStore.trackSignupFlowWithPayment(flowId, analyticsEvent, timeInStep, paymentMethod);
    } else {
      metricsStore.trackUpsell(analyticsEvent, flow, paymentMethod);
    }
  }

  /**
   * Cached without expiry under "favoriteItems", so the query is built and sent at most once per
   * cacher; it asks for up to 40 channels and shows.
   */
  protected ListFetchable<Item> loadFavoriteItems() {
    return getCacher().getOrComputeUnexpiring("favoriteItems", new Func0<ListFetchable<Item>>() {
      @Override public ListFetchable<Item> call() {
        GenericQuery query = new GenericQuery();
        query.params.put("type", "channel,show");
        query.params.put("sort", "-ordering,-follow_count");
        query.params.put("limit", "40");
        return queryStore.queryItems(query);
      }
    });
  }

  public Observable<String> getStartBody() {
    return renderTemplate(startBody);
  }

  public Observable<String> getNotEligibleMessage() {
    return renderTemplate(notEligibleText);
  }

  /**
   * switchMap re-renders whenever trialRequested changes and drops the previous render; true picks
   * the immediate text and false picks the trial text.
   */
  public Observable<String> getReceiptText() {
    return trialRequested.observable().switchMap(new Func1<Boolean, Observable<? extends String>>() {
      @Override public Observable<? extends String> call(Boolean immediateRequest) {
        return renderTemplate(immediateRequest ? immediateReceiptText : trialReceiptText);
      }
    });
  }

  /**
   * A null list ends with no items. Otherwise the three-item pick is recomputed every time the
   * followed ids emit, so following or unfollowing changes the selection.
   */
  protected ListFetchable<Item> loadUpsellItems() {
    return getCacher().getOrComputeUnexpiring("upsellItems", new Func0<ListFetchable<Item>>() {
      @Override public ListFetchable<Item> call() {
        return loadFavoriteItems().flatMap(new Func1<List<Item>, Observable<List<Item>>>() {
          @Override public Observable<List<Item>> call(final List<Item> list) {
            if (list == null) return Observable.empty();
            return followStore.observeFollowIds().map(new Func1<Set<Long>, List<Item>>() {
              @Override public List<Item> call(final Set<Long> followedIds) {
                // Up to three items: followed paid ones first, then other paid ones, then any.
                return ArrayUtil.takeByPredicates(list, 3, new Func1<Item, Boolean>() {
                  @Override public Boolean call(Item item) {
                    return !item.isFreeFlag && followedIds.contains(item.id);
                  }
                }, new Func1<Item, Boolean>() {
                  @Override public Boolean call(Item item) {
                    return !item.isFreeFlag;
                  }
                }, new Func1<Item, Boolean>() {
                  @Override public Boolean call(Item item) {
                    return true;
                  }
                });
              }
            });
          }
        });
      }
    });
  }

  /**
   * Each picked item becomes a picker tile; a missing result or a null value becomes an empty
   * list, so subscribers never get null.
   */
  public Observable<List<ComponentBinder>> loadUpsellBinders() {
    return getCacher().getOrComputeUnexpiring("upsellFetchable", new Func0<ListFetchable<ComponentBinder>>() {
      @Override public ListFetchable<ComponentBinder> call() {
        return loadUpsellItems().map(new Func1<Item, ComponentBinder>() {
          @Override public ComponentBinder call(Item item) {
            return Tiles.bind(TileType.picker, item);
          }
        });
      }
    }).fetchResults().map(new Func1<FetchableResult<List<ComponentBinder>>, List<ComponentBinder>>() {
      @Override public List<ComponentBinder> call(FetchableResult<List<ComponentBinder>> result) {
        return result == null || result.value == null ? Collections.<ComponentBinder>emptyList()
            : result.value;
      }
    });
  }

  /**
   * Next is disabled only on UPSELL; that step advances through observeErrors instead.
   */
  @Override public Observable<Boolean> observeNextEnabled() {
    return observeStep().map(new Func1<Step, Boolean>() {
      @Override public Boolean call(Step step) {
        return step == Step.UPSELL ? false : true;
      }
    });
  }

  @Override public Observable<Boolean> observeBackEnabled() {
    return observeStep().map(new Func1<Step, Boolean>() {
      @Override public Boolean call(Step step) {
        return canGoBack(step);
      }
    });
  }

  /**
   * Only the receipt step blocks going back, so a finished payment cannot be reopened.
   */
  public boolean canGoBack(Step step) {
    return step == Step.PAYMENT_RECEIPT ? false : true;
  }

  /**
   * Only the payment title is templated and so updates with price and trial end date; the other
   * two are fixed strings.
   */
  @Override public Observable<String> observeTitle() {
    return observeStep().switchMap(new Func1<Step, Observable<? extends String>>() {
      @Override public Observable<? extends String> call(Step step) {
        return step == Step.UPSELL ? Observable.just("Get Early Access")
            : step == Step.PAYMENT ? renderTemplate(paymentTitle)
                : step == Step.PAYMENT_RECEIPT ? Observable.just("You're all set!") : Observable.just("");
      }
    });
  }

  @Override public Observable<List<ComponentBinder>> observeComponents() {
    return Observable.just(binders);
  }

  /**
   * UPSELL is 0, PAYMENT 1, PAYMENT_RECEIPT 2.
   */
  @Override public Observable<Integer> observeStepIndex() {
    return observeStep().map(new Func1<Step, Integer>() {
      @Override public Integer call(Step step) {
        return step.ordinal();
      }
    });
  }

  /**
   * With no step or on the first step, the event is left unhandled for the caller. On the receipt
   * it is consumed without moving. Otherwise it goes one step back, e.g. PAYMENT (ordinal 1) goes
   * to steps[0], UPSELL. The modulo never changes the index here because the ordinal is at least
   * 1.
   */
  @Override public void onBackPressed(BackButtonEvent event) {
    Step currentStep = getCurrentStep();
    if (currentStep == null || currentStep.ordinal() == 0) {
      return;
    }

    if (canGoBack(currentStep)) {
      event.handle();
      Step[] steps = Step.values();
      goToStep(steps[(currentStep.ordinal() - 1) % steps.length], true);
    } else {
      event.handle();
    }
  }

  /**
   * combineLatest emits only after both price and trialEndDate have emitted, then again on each
   * change of either. Keys other than price and trial_end_date resolve to null in the template
   * source.
   */
  protected Observable<String> renderTemplate(final String template) {
    return Observable.combineLatest(paymentsStore.getPrice(), trialEndDate.observable(),
        new Func2<String, String, String>() {
          @Override public String call(final String price, final String trialEnd) {
            Templates.Source source = new Templates.Source() {
              @Override public String getTemplateValue(String key) {
                return "price".equals(key) ? price
                    : "trial_end_date".equals(key) ? (trialEnd == null ? "_______" : trialEnd)
                        : null;
              }
            };
            return Templates.fillTemplate(template, source);
          }
        });
  }

  /**
   * The payment method is read once, when this is called, not on subscription. For STRIPE the
   * emitted value is the token id, or null when no token comes back.
   */
  protected Observable<String> fetchPaymentToken() {
    return paymentMethod.getValue() == PaymentMethod.STRIPE ?
        appStore.createToken(card.getValue()).map(new Func1<Token, String>() {
          @Override public String call(Token token) {
            return token == null ? null : token.getId();
          }
        }) : (alternateToken.observable());
  }

  /**
   * Results are moved onto VesselHandlerScheduler before trialEndDate is set and the step changes.
   * A response without customer or subscription still counts as success. Success emits null and
   * goes to the receipt; any error becomes a wrapped VesselError and leaves the step unchanged.
   */
  public Observable<VesselError> submitPayment() {
    return RxUtil.zipPairs(lionStore.getApp().take(1), fetchPaymentToken())
        .switchMap(new Func1<Pair<LionApp, String>, Observable<? extends SignupResponse>>() {
          @Override public Observable<? extends SignupResponse> call(Pair<LionApp, String> pair) {
            // The app is taken once via take(1), so a later config change never triggers a second
            // signUp for the same token.
            LionApp app = pair.first;
            // May be null, for example when the Stripe token was null or alternateToken was never
            // set; it is passed to signUp as is.
            String token = pair.second;
            return userStore.signUp(app.config.stripeTrackId, token, trialRequested.getValue(),
                paymentMethod.getValue());
          }
        }).observeOn(VesselHandlerScheduler.INSTANCE).map(new Func1<SignupResponse, VesselError>() {
          @Override public VesselError call(SignupResponse signupResponse) {
            if (signupResponse != null && signupResponse.customer != null
                && signupResponse.customer.latestSubscription != null) {
              CustomerSubscription sub = signupResponse.customer.latestSubscription;
              trialEndDate.setValue(DateUtil.format(sub.trialEndsAt));
            }
            return null;
          }
        }).onErrorReturn(new Func1<Throwable, VesselError>() {
          @Override public VesselError call(Throwable throwable) {
            return VesselError.wrap(throwable);
          }
        }).doOnNext(new Action1<VesselError>() {
          @Override public void call(VesselError error) {
            if (error == null) {
              goToStep(Step.PAYMENT_RECEIPT, false);
            }
          }
        });
  }

  /**
   * defer reads the current step at subscription time, not when this method is called, so each
   * subscription acts on the step shown then. On the receipt step it only emits null.
   */
  @Override public Observable<VesselError> observeErrors() {
    return Observable.defer(new Func0<Observable<VesselError>>() {
      @Override public Observable<VesselError> call() {
        Step currentStep = getCurrentStep();
        if (currentStep == Step.UPSELL) {
          goToStep(Step.PAYMENT, false);
          return Observable.just((VesselError) null);
        }
        return currentStep == Step.PAYMENT ? submitPayment() : Observable.just((VesselError) null);
      }
    });
  }
}
