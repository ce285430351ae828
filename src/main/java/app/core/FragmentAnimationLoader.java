/*
 * Chooses and loads, at most once, the enter or exit animation for a fragment operation, caching
 * the result in cachedAnimation with animationLoaded as the guard. loadAnimation reads the
 * operation from the inherited step field and picks a resource id from the fragment's
 * TransitionState according to isPop and whether the operation type is 2. Failing that, it falls
 * back to a built-in or theme animation keyed by the transition code, then loads the id as a view
 * Animation or an Animator. isPop must be set before the first call, since later calls only return
 * the cached result.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalretix.gblkenya.ui.R;

public final class FragmentAnimationLoader extends BaseReportTask {

    public boolean animationLoaded;
    public DecoderHolder cachedAnimation;
    public boolean isPop;

    public FragmentAnimationLoader(Object context, Object payload) {
        super(context, payload);
    }

    public final DecoderHolder loadAnimation(Context context) {
        // A cached null also counts as loaded, so an empty or unresolved lookup is not retried.
        if (animationLoaded) {
            return cachedAnimation;
        }

        Step operation = (Step) step;
        // Type 2 selects the enter-side resources and any other type the exit-side ones, matching
        // the open_enter/open_exit pairs chosen below.
        boolean isOpen = operation.type == 2;

        BaseFragment fragment = operation.fragment;
        TransitionState ben = fragment.benName;
        int transition = 0;
        if (ben != null)
            transition = ben.endY;
        int nextAnim = 0;
        // Pop operations read endX or gravity, others startX or startY; with no TransitionState
        // both nextAnim and transition stay 0, so no animation is loaded.
        if (isPop) {
            if (ben != null)
                if (isOpen) {
                    nextAnim = ben.endX;
                } else {
                    nextAnim = ben.gravity;
                }
        } else {
            if (ben != null)
                if (isOpen) {
                    nextAnim = ben.startX;
                } else {
                    nextAnim = ben.startY;
                }
        }

        fragment.setInsets(0, 0, 0, 0);

        if (fragment.view != null) {
            if (fragment.view.getTag(R.id.visible_removing_fragment_view_tag) != null) {
                fragment.view.setTag(R.id.visible_removing_fragment_view_tag, null);
            }
        }
        // A view that runs its own LayoutTransition gets no fragment animation, even when an
        // explicit id was chosen above.
        if (fragment.view != null && fragment.view.getLayoutTransition() != null) {
            nextAnim = 0;
        } else if (nextAnim == 0 && transition != 0) {
            // Only reached when no explicit id was found. For example, transition 4097 with type 2
            // gives fragment_open_enter, 4100 with another type resolves the theme's
            // activityOpenExitAnimation, and an unlisted code yields -1.
            switch (transition) {
                case 4097:
                    if (isOpen) {
                        nextAnim = R.animator.fragment_open_enter;
                    } else {
                        nextAnim = R.animator.fragment_open_exit;
                    }
                    break;
                case 4099:
                    if (isOpen) {
                        nextAnim = R.animator.fragment_fade_enter;
                    } else {
                        nextAnim = R.animator.fragment_fade_exit;
                    }
                    break;
                case 8194:
                    if (isOpen) {
                        nextAnim = R.animator.fragment_close_enter;
                    } else {
                        nextAnim = R.animator.fragment_close_exit;
                    }
                    break;
                case 8197:
                    if (isOpen) {
                        nextAnim = ThemeAttrs.resolveResourceId(context, android.R.attr.activityCloseEnterAnimation);
                    } else {
                        nextAnim = ThemeAttrs.resolveResourceId(context, android.R.attr.activityCloseExitAnimation);
                    }
                    break;
                case 4100:
                    if (isOpen) {
                        nextAnim = ThemeAttrs.resolveResourceId(context, android.R.attr.activityOpenEnterAnimation);
                    } else {
                        nextAnim = ThemeAttrs.resolveResourceId(context, android.R.attr.activityOpenExitAnimation);
                    }
                    break;
                default:
                    nextAnim = -1;
                    break;
            }
        }

        DecoderHolder animOrAnimator = null;

        if (nextAnim != 0) {
            // The resource type name picks the loader: an anim resource is tried as a view
            // Animation first, and any other type goes straight to AnimatorInflater.
            boolean isAnim = "anim".equals(context.getResources().getResourceTypeName(nextAnim));
            boolean successLoadAnim = false;
            if (isAnim) {
                try {
                    Animation animation = AnimationUtils.loadAnimation(context, nextAnim);
                    if (animation != null) {
                        animOrAnimator = new DecoderHolder(animation);
                    }
                    successLoadAnim = true;
                } catch (Resources.NotFoundException ex) {
                    // A missing resource propagates instead of triggering the Animator fallback.
                    throw ex;
                } catch (RuntimeException ignore) {
                    // fall back to loading an Animator below
                }
            }
            if (!successLoadAnim) {
                try {
                    Animator animator = AnimatorInflater.loadAnimator(context, nextAnim);
                    if (animator != null) {
                        animOrAnimator = new DecoderHolder(animator);
                    }
                } catch (RuntimeException ex) {
                    // An anim resource that also fails as an Animator rethrows; other types get
                    // one last try as an Animation.
                    if (isAnim) {
                        throw ex;
                    }
                    Animation animation = AnimationUtils.loadAnimation(context, nextAnim);
                    if (animation != null) {
                        animOrAnimator = new DecoderHolder(animation);
                    }
                }
            }
        }

        // The result is cached even when it is null.
        this.cachedAnimation = animOrAnimator;
        this.animationLoaded = true;
        return animOrAnimator;
    }
}
