/*
 * Records, as fixed strings, where dependency injection happens in the app's classes: which
 * fields, methods and constructors carry Guice's Inject or RoboGuice's Observes annotation, which
 * classes have any such point, and which types are listed as bindable. Each of the five fill
 * methods receives a collection owned by the caller and adds to it, returning nothing and keeping
 * no state of its own. The field, method and constructor methods share one nested shape:
 * annotation name, then class name, then a set of member strings. The class set lists exactly the
 * classes those three maps key. No fill method reads what another wrote.
 */
import com.google.inject.AnnotationDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import roboguice.fragment.FragmentUtil;

/**
 * Declares no fields, so every answer is rebuilt on each call. Calling a fill method twice on the
 * same map replaces the class entries it wrote the first time with equal new sets, rather than
 * piling up duplicates.
 */
public class AnnotationDatabaseImpl extends AnnotationDatabase{
     /**
      * Adds one entry per class under the key for Guice's Inject annotation, mapping the class's
      * fully qualified name to the simple names of its injected fields. The outer map may already
      * hold other annotations; only the Inject bucket is read or created, and the rest is left
      * untouched. Only names are recorded here, not field types.
      */
     @Override
     public void fillAnnotationClassesAndFieldsNames(HashMap<String, Map<String, Set<String>>> mapAnnotationToMapClassWithInjectionNameToFieldSet){
        // The key is the annotation's fully qualified name spelled as a string, so lookups must
        // use exactly this spelling; any other string would open a separate bucket.
        String annotationClassName = "com.google.inject.Inject";
        // Get-or-create: reuse the caller's bucket if it exists, otherwise insert an empty map
        // first. Because the outer map holds a reference to that new map, the puts below land
        // inside the caller's structure even though they happen after the insert.
        Map<String, Set<String>> mapClassWithInjectionNameToFieldSet = mapAnnotationToMapClassWithInjectionNameToFieldSet.get(annotationClassName);
        if (mapClassWithInjectionNameToFieldSet == null) {
            mapClassWithInjectionNameToFieldSet = new HashMap<>();
            mapAnnotationToMapClassWithInjectionNameToFieldSet.put(annotationClassName, mapClassWithInjectionNameToFieldSet);
        }
        
        // Each class gets its own new set. HashMap.put stores the set object itself, so reusing
        // one set would make all classes share it and collect every field name added after it.
        // That is why the variable is reassigned to a fresh HashSet before each class.
        Set<String> fieldNameSet = new HashSet<>();
        fieldNameSet.add("onBoardingPreferenceManager");
        // put replaces any set already stored under this class name instead of merging with it. A
        // class that already had names in the caller's bucket ends up with only the names given
        // here.
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.activities.register.RegisterProAccountActivity", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("dialogManager");
        fieldNameSet.add("userEndpoint");
        fieldNameSet.add("requestManager");
        fieldNameSet.add("locationManager");
        // The set has no order, so the order of the add calls carries no meaning, and adding the
        // same name twice would keep one copy.
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.profile.nonfree.base.BaseProfileFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("dummy");
        // The field name is kept exactly as written. A class with a single injected field still
        // needs its own set, because every class key maps to a set.
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.activities.ProfileActivity", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("locationManager");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.activities.locationscreen.LocationScreenActivity", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("dialogManager");
        fieldNameSet.add("markerEndpoint");
        fieldNameSet.add("requestManager");
        fieldNameSet.add("locationManager");
        fieldNameSet.add("markerService");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.map.MapFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("commentsEndpoint");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.profile.nonfree.comments.OthersCommentsFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("galleryEndpoint");
        fieldNameSet.add("requestManager");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.activities.galleryviewer.GalleryViewPagerActivity", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("requestManager");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.activities.ChooseAccountActivity", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("validationEndpoint");
        fieldNameSet.add("requestManager");
        fieldNameSet.add("userAuthorizationService");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.activities.login.SelfieScreenActivity", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("userEndpoint");
        fieldNameSet.add("validationEndpoint");
        fieldNameSet.add("requestManager");
        fieldNameSet.add("tokenManager");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.communication.user.auth.UserAuthorizationService", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("userEndpoint");
        fieldNameSet.add("galleryEndpoint");
        fieldNameSet.add("requestManager");
        fieldNameSet.add("paymentEndpoint");
        fieldNameSet.add("onBoardingPreferenceManager");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.profile.nonfree.my.MyProfileFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("ignored");
        // Another single-name entry, like the one for ProfileActivity. The name is stored as plain
        // text, so renaming the field in its class means changing this string as well.
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.activities.BaseActivity", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("endpointUrls");
        fieldNameSet.add("userAuthorizationService");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.communication.user.endpoints.user.UserEndpoint", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("customObjectMapper");
        fieldNameSet.add("notificationEndpoint");
        fieldNameSet.add("requestManager");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.notifications.fcm.MessagingService", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("dialogManager");
        fieldNameSet.add("accountsRecyclerViewItemAdapter");
        fieldNameSet.add("requestManager");
        fieldNameSet.add("locationManager");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.accounts.BaseAccountsRecyclerViewFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("galleryEndpoint");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.OthersGalleryViewPagerFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("requestManager");
        fieldNameSet.add("commentsEndpoint");
        fieldNameSet.add("userAuthorizationService");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.profile.nonfree.comments.BaseCommentsProfileFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("endpointUrls");
        fieldNameSet.add("userAuthorizationService");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.communication.user.endpoints.gallery.GalleryEndpoint", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("locationManager");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.discover.tabfragments.adapter.AccountsRecyclerViewItemAdapter", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("userEndpoint");
        fieldNameSet.add("endpoint");
        fieldNameSet.add("requestManager");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.profile.nonfree.about.my.MyAboutFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("endpointUrls");
        fieldNameSet.add("userAuthorizationService");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.communication.user.endpoints.payment.PaymentEndpoint", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("endpointUrls");
        fieldNameSet.add("locationManager");
        fieldNameSet.add("userAuthorizationService");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.communication.marker.MarkerEndpoint", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("searchEndpoint");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.discover.BaseDiscoverFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("context");
        // A class can have injected fields and an injected constructor at once:
        // FormPickerSpinnerAdapter is also keyed in the constructor map, with a constructor taking
        // android.content.Context.
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.customviews.formfield.FormPickerSpinnerAdapter", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("mapper");
        // EndpointUrls is likewise keyed in the constructor map, with a Context constructor,
        // besides this one injected field.
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.communication.EndpointUrls", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("locationManager");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.DiscoverFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("endpointUrls");
        fieldNameSet.add("userAuthorizationService");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.communication.user.endpoints.comments.CommentsEndpoint", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("galleryEndpoint");
        fieldNameSet.add("requestManager");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.MyGalleryViewPagerFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("galleryEndpoint");
        fieldNameSet.add("requestManager");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.activities.GalleryPickerActivity", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("endpointUrls");
        fieldNameSet.add("userAuthorizationService");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.communication.user.endpoints.favourites.FavouritesEndpoint", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("commentsEndpoint");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.profile.nonfree.comments.MyCommentsFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("requestManager");
        fieldNameSet.add("paymentEndpoint");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.activities.myaccount.PaymentActivity", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("endpointUrls");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.communication.reference.endpoint.ReferenceEndpoint", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("requestManager");
        fieldNameSet.add("userAuthorizationService");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.activities.register.AbstractRegisterActivity", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("endpointUrls");
        fieldNameSet.add("userAuthorizationService");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.notifications.request.NotificationEndpoint", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("userAuthorizationService");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.profile.nonfree.about.other.OthersAboutFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("dialogManager");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.BaseTabbarFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("requestManager");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.BaseGalleryProfileViewPagerFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("endpointUrls");
        fieldNameSet.add("locationManager");
        fieldNameSet.add("userAuthorizationService");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.communication.user.endpoints.SearchEndpoint", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("requestManager");
        fieldNameSet.add("referenceEndpoint");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.activities.SpokenLanguagesPickerActivity", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("userEndpoint");
        fieldNameSet.add("favouritesEndpoint");
        fieldNameSet.add("requestManager");
        fieldNameSet.add("userAuthorizationService");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.profile.nonfree.other.OthersProfileFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("requestManager");
        fieldNameSet.add("userAuthorizationService");
        fieldNameSet.add("onBoardingPreferenceManager");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.activities.login.LoginActivity", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("endpointUrls");
        fieldNameSet.add("userAuthorizationService");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.communication.user.endpoints.validation.ValidationEndpoint", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("notificationEndpoint");
        fieldNameSet.add("validationEndpoint");
        fieldNameSet.add("requestManager");
        fieldNameSet.add("userAuthorizationService");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.activities.MainActivity", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("userEndpoint");
        fieldNameSet.add("requestManager");
        fieldNameSet.add("userAuthorizationService");
        fieldNameSet.add("onBoardingPreferenceManager");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.activities.myaccount.MyAccountActivity", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("dialogManager");
        fieldNameSet.add("notificationEndpoint");
        fieldNameSet.add("requestManager");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.NotificationsFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("context");
        // This is the app's own LocationManager class, which also has an injected method in the
        // method map. It is distinct from android.location.LocationManager in fillBindableClasses;
        // the two share a simple name and differ only by package.
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.communication.request.location.LocationManager", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("favouritesEndpoint");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.ui.fragments.favourites.FavouritesFragment", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("notificationEndpoint");
        fieldNameSet.add("requestManager");
        fieldNameSet.add("userAuthorizationService");
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.notifications.fcm.InstanceIdService", fieldNameSet);
        
        fieldNameSet = new HashSet<>();
        fieldNameSet.add("mapper");
        fieldNameSet.add("userService");
        // RequestManager is the one class keyed in all three maps: two injected fields here, an
        // Observes method and a two-argument injected constructor.
        mapClassWithInjectionNameToFieldSet.put("com.obsavo.intimradar.communication.request.RequestManager", fieldNameSet);

    }

    /**
     * Fills method injection points under two annotation keys, Inject and RoboGuice's Observes.
     * Each string is the method name, then a colon and the fully qualified type of each parameter,
     * so methods that share a name stay apart. For example, onActivityStop taking one OnStopEvent
     * is written "onActivityStop:roboguice.activity.event.OnStopEvent", while
     * "buildGoogleApiClient" carries no parameter types at all.
     */
    @Override
    public void fillAnnotationClassesAndMethods(HashMap<String, Map<String, Set<String>>> mapAnnotationToMapClassWithInjectionNameToMethodsSet){
        String annotationClassName = "com.google.inject.Inject";
        Map<String, Set<String>> mapClassWithInjectionNameToMethodSet = mapAnnotationToMapClassWithInjectionNameToMethodsSet.get(annotationClassName);
        if (mapClassWithInjectionNameToMethodSet == null) {
            mapClassWithInjectionNameToMethodSet = new HashMap<>();
            mapAnnotationToMapClassWithInjectionNameToMethodsSet.put(annotationClassName, mapClassWithInjectionNameToMethodSet);
        }

        Set<String>  methodSet = new HashSet<>();
        methodSet.add("buildGoogleApiClient");
        mapClassWithInjectionNameToMethodSet.put("com.obsavo.intimradar.communication.request.location.LocationManager", methodSet);	
        
        // The same local variables are reused for the second annotation. The name is reassigned
        // and the bucket looked up again; without that fresh lookup, the Observes method would be
        // written into the Inject bucket.
        annotationClassName = "roboguice.event.Observes";
        mapClassWithInjectionNameToMethodSet = mapAnnotationToMapClassWithInjectionNameToMethodsSet.get(annotationClassName);
        if (mapClassWithInjectionNameToMethodSet == null) {
            mapClassWithInjectionNameToMethodSet = new HashMap<>();
            mapAnnotationToMapClassWithInjectionNameToMethodsSet.put(annotationClassName, mapClassWithInjectionNameToMethodSet);
        }

        // A new set again, so RequestManager's entry does not share the set holding
        // LocationManager's method.
        methodSet = new HashSet<>();
        methodSet.add("onActivityStop:roboguice.activity.event.OnStopEvent");
        // The parameter type in this string, OnStopEvent, is also listed in fillBindableClasses
        // under the same fully qualified name.
        mapClassWithInjectionNameToMethodSet.put("com.obsavo.intimradar.communication.request.RequestManager", methodSet);	
    }

    /**
     * Uses the same bucket shape as the field and method maps. Each string names a constructor as
     * "<init>", the name the JVM gives constructors, followed by its parameter types separated by
     * colons in declaration order. Only the Inject annotation is used here, and each of the seven
     * classes lists exactly one constructor.
     */
    @Override
    public void fillAnnotationClassesAndConstructors(HashMap<String, Map<String, Set<String>>> mapAnnotationToMapClassWithInjectionNameToConstructorsSet){
        String annotationClassName = "com.google.inject.Inject";
        Map<String, Set<String>> mapClassWithInjectionNameToConstructorSet = mapAnnotationToMapClassWithInjectionNameToConstructorsSet.get(annotationClassName);
        if (mapClassWithInjectionNameToConstructorSet == null) {
            mapClassWithInjectionNameToConstructorSet = new HashMap<>();
            mapAnnotationToMapClassWithInjectionNameToConstructorsSet.put(annotationClassName, mapClassWithInjectionNameToConstructorSet);
        }

        Set<String>  constructorSet = new HashSet<>();
        // Six of the seven classes use this exact string, a constructor taking only an
        // android.content.Context; RequestManager is the exception.
        constructorSet.add("<init>:android.content.Context");
        mapClassWithInjectionNameToConstructorSet.put("com.obsavo.intimradar.communication.user.auth.AuthorizationTokenManager", constructorSet);

        constructorSet = new HashSet<>();
        constructorSet.add("<init>:android.content.Context");
        mapClassWithInjectionNameToConstructorSet.put("com.obsavo.intimradar.activities.onboarding.OnBoardingPreferenceManager", constructorSet);

        constructorSet = new HashSet<>();
        constructorSet.add("<init>:android.content.Context");
        mapClassWithInjectionNameToConstructorSet.put("com.obsavo.intimradar.communication.request.RequestQueueHolder", constructorSet);

        constructorSet = new HashSet<>();
        // Two parameters, so the order is part of the key: RequestQueueHolder first, then Context.
        // RequestQueueHolder has its own injected constructor above and is in the bindable set, so
        // the type this constructor needs is itself listed here.
        constructorSet.add("<init>:com.obsavo.intimradar.communication.request.RequestQueueHolder:android.content.Context");
        mapClassWithInjectionNameToConstructorSet.put("com.obsavo.intimradar.communication.request.RequestManager", constructorSet);

        constructorSet = new HashSet<>();
        constructorSet.add("<init>:android.content.Context");
        mapClassWithInjectionNameToConstructorSet.put("com.obsavo.intimradar.ui.customviews.formfield.FormPickerSpinnerAdapter", constructorSet);

        constructorSet = new HashSet<>();
        constructorSet.add("<init>:android.content.Context");
        mapClassWithInjectionNameToConstructorSet.put("com.obsavo.intimradar.ui.marker.MarkerService", constructorSet);

        constructorSet = new HashSet<>();
        constructorSet.add("<init>:android.content.Context");
        mapClassWithInjectionNameToConstructorSet.put("com.obsavo.intimradar.communication.EndpointUrls", constructorSet);

    }

    /**
     * Adds each class that has at least one injection point. Checked against the three maps, this
     * set holds exactly the classes they key: the 50 with injected fields, plus four that have
     * only an injected constructor (AuthorizationTokenManager, OnBoardingPreferenceManager,
     * RequestQueueHolder and MarkerService). Classes with injected methods already appear among
     * these. A class added to any map belongs here too to keep that match; adding it twice does no
     * harm because the set drops duplicates.
     */
    @Override
    public void fillClassesContainingInjectionPointSet(HashSet<String> classesContainingInjectionPointsSet){
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.activities.register.RegisterProAccountActivity");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.profile.nonfree.base.BaseProfileFragment");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.activities.ProfileActivity");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.activities.locationscreen.LocationScreenActivity");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.map.MapFragment");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.profile.nonfree.comments.OthersCommentsFragment");
        // OnBoardingPreferenceManager has no injected fields and is here only because of its
        // injected constructor.
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.activities.onboarding.OnBoardingPreferenceManager");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.activities.galleryviewer.GalleryViewPagerActivity");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.activities.ChooseAccountActivity");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.activities.login.SelfieScreenActivity");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.communication.user.auth.UserAuthorizationService");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.profile.nonfree.my.MyProfileFragment");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.communication.user.auth.AuthorizationTokenManager");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.activities.BaseActivity");   
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.communication.user.endpoints.user.UserEndpoint");   
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.notifications.fcm.MessagingService");   
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.accounts.BaseAccountsRecyclerViewFragment");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.OthersGalleryViewPagerFragment");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.profile.nonfree.comments.BaseCommentsProfileFragment");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.communication.user.endpoints.gallery.GalleryEndpoint");   
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.discover.tabfragments.adapter.AccountsRecyclerViewItemAdapter");   
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.profile.nonfree.about.my.MyAboutFragment");   
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.communication.user.endpoints.payment.PaymentEndpoint");   
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.communication.marker.MarkerEndpoint");   
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.discover.BaseDiscoverFragment");   
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.customviews.formfield.FormPickerSpinnerAdapter");   
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.communication.EndpointUrls");   
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.DiscoverFragment");   
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.communication.request.RequestQueueHolder");   
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.communication.user.endpoints.comments.CommentsEndpoint");   
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.MyGalleryViewPagerFragment");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.activities.GalleryPickerActivity");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.communication.user.endpoints.favourites.FavouritesEndpoint");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.profile.nonfree.comments.MyCommentsFragment");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.activities.myaccount.PaymentActivity");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.communication.reference.endpoint.ReferenceEndpoint");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.activities.register.AbstractRegisterActivity");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.notifications.request.NotificationEndpoint");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.profile.nonfree.about.other.OthersAboutFragment");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.BaseTabbarFragment");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.BaseGalleryProfileViewPagerFragment");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.communication.user.endpoints.SearchEndpoint");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.activities.SpokenLanguagesPickerActivity");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.profile.nonfree.other.OthersProfileFragment");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.activities.login.LoginActivity");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.communication.user.endpoints.validation.ValidationEndpoint");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.activities.MainActivity");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.activities.myaccount.MyAccountActivity");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.NotificationsFragment");
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.communication.request.location.LocationManager");   
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.marker.MarkerService");   
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.ui.fragments.favourites.FavouritesFragment");   
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.notifications.fcm.InstanceIdService");   
        // Nothing is cleared beforehand, so any names the caller's set already held stay in it
        // alongside these 54.
        classesContainingInjectionPointsSet.add("com.obsavo.intimradar.communication.request.RequestManager"); 
    }

    /**
     * Adds fully qualified type names to a flat set, not keyed by annotation. Among them are the
     * parameter types used above, such as Context and RequestQueueHolder from the constructors and
     * OnStopEvent from the observer method, next to app and library types.
     */
    @Override
    public void fillBindableClasses(HashSet<String> injectedClasses){
          injectedClasses.add("android.content.Context");
          injectedClasses.add("com.obsavo.intimradar.communication.request.RequestQueueHolder");
          injectedClasses.add("com.obsavo.intimradar.communication.user.endpoints.comments.CommentsEndpoint");
          injectedClasses.add("com.obsavo.intimradar.communication.user.endpoints.favourites.FavouritesEndpoint");
          injectedClasses.add("roboguice.inject.ContentViewListener");
          injectedClasses.add("com.obsavo.intimradar.activities.onboarding.OnBoardingPreferenceManager");
          injectedClasses.add("com.obsavo.intimradar.communication.reference.endpoint.ReferenceEndpoint");
          injectedClasses.add("com.obsavo.intimradar.notifications.request.NotificationEndpoint");
          injectedClasses.add("com.obsavo.intimradar.communication.user.auth.UserAuthorizationService");
          injectedClasses.add("com.obsavo.intimradar.communication.user.endpoints.SearchEndpoint");
          injectedClasses.add("com.obsavo.intimradar.communication.mapping.CustomObjectMapper");
          injectedClasses.add("com.obsavo.intimradar.communication.user.auth.AuthorizationTokenManager");
          injectedClasses.add("com.obsavo.intimradar.communication.user.endpoints.validation.ValidationEndpoint");
          injectedClasses.add("roboguice.activity.event.OnStopEvent");
          injectedClasses.add("com.obsavo.intimradar.communication.user.endpoints.user.UserEndpoint");
          injectedClasses.add("com.obsavo.intimradar.communication.request.location.LocationManager");
          injectedClasses.add("com.obsavo.intimradar.ui.marker.MarkerService");
          injectedClasses.add("com.obsavo.intimradar.ui.dialog.GlobalDialogManager");
          injectedClasses.add("com.obsavo.intimradar.communication.user.endpoints.gallery.GalleryEndpoint");
          injectedClasses.add("com.obsavo.intimradar.ui.fragments.discover.tabfragments.adapter.AccountsRecyclerViewItemAdapter");
          injectedClasses.add("java.lang.Object");
          injectedClasses.add("com.obsavo.intimradar.communication.request.RequestManager");
          injectedClasses.add("com.obsavo.intimradar.communication.user.endpoints.payment.PaymentEndpoint");
          injectedClasses.add("com.obsavo.intimradar.communication.marker.MarkerEndpoint");
          // The platform's LocationManager, separate from the app class of the same simple name
          // added a few lines above.
          injectedClasses.add("android.location.LocationManager");
          injectedClasses.add("com.obsavo.intimradar.communication.EndpointUrls");

        // These entries depend on run-time flags, whereas every entry above is added
        // unconditionally. Each FragmentManager type is added only when the matching FragmentUtil
        // flag is true.
        if(FragmentUtil.hasNative){
            injectedClasses.add("android.app.FragmentManager");
        }
        // Checked independently of the native flag, so both managers, either one, or neither may
        // end up in the set.
        if(FragmentUtil.hasSupport){
            injectedClasses.add("android.support.v4.app.FragmentManager");
        }

    }
}
