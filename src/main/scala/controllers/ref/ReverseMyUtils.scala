/*
 * Builds one HandlerRef per MyUtils action, joining each action call with a HandlerDef whose
 * parameter class list mirrors the method's arguments in order. A dynamic segment such as
 * $pid<[^/]+> matches exactly one path segment. Arguments absent from the pattern are read from
 * the query string. Every route is POST except the two removal routes, which use DELETE.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package controllers.ref {

  // Handler references for the routes served by controllers.MyUtils
  class ReverseMyUtils {

    /**
     * namespace is not in the utils/initContentModels pattern, so it is read from the query
     * string.
     */
    def initContentModels(namespace:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.MyUtils.initContentModels(namespace), HandlerDef(this,"controllers.MyUtils","initContentModels", Seq(classOf[String]),"POST","""""", _prefix + """utils/initContentModels""")
    )
  
    /**
     * With prefix /, POST /utils/lobidify/abc:1 binds pid to abc:1. A pid containing a slash
     * cannot match.
     */
    def lobidify(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.MyUtils.lobidify(pid), HandlerDef(this,"controllers.MyUtils","lobidify", Seq(classOf[String]),"POST","""""", _prefix + """utils/lobidify/$pid<[^/]+>""")
    )
  
    /**
     * All three arguments travel outside the path, and the type list holds three String entries to
     * match them.
     */
    def addUrn(id:String, namespace:String, snid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.MyUtils.addUrn(id, namespace, snid), HandlerDef(this,"controllers.MyUtils","addUrn", Seq(classOf[String], classOf[String], classOf[String]),"POST","""""", _prefix + """utils/addUrn""")
    )
  
    def indexAll(index:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.MyUtils.indexAll(index), HandlerDef(this,"controllers.MyUtils","indexAll", Seq(classOf[String]),"POST","""""", _prefix + """utils/indexAll""")
    )
  
    /**
     * Shares the DELETE verb with removeFromIndex but has its own utils/removeFromPublicIndex
     * path.
     */
    def removeFromPublicIndex(pid:String, contentType:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.MyUtils.removeFromPublicIndex(pid, contentType), HandlerDef(this,"controllers.MyUtils","removeFromPublicIndex", Seq(classOf[String], classOf[String]),"DELETE","""""", _prefix + """utils/removeFromPublicIndex/$pid<[^/]+>""")
    )
  
    def replaceUrn(id:String, namespace:String, snid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.MyUtils.replaceUrn(id, namespace, snid), HandlerDef(this,"controllers.MyUtils","replaceUrn", Seq(classOf[String], classOf[String], classOf[String]),"POST","""""", _prefix + """utils/replaceUrn""")
    )
  
    /**
     * pid comes from the path, while contentType and index are not in the pattern.
     */
    def index(pid:String, contentType:String, index:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.MyUtils.index(pid, contentType, index), HandlerDef(this,"controllers.MyUtils","index", Seq(classOf[String], classOf[String], classOf[String]),"POST","""""", _prefix + """utils/index/$pid<[^/]+>""")
    )
  
    def removeFromIndex(pid:String, contentType:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.MyUtils.removeFromIndex(pid, contentType), HandlerDef(this,"controllers.MyUtils","removeFromIndex", Seq(classOf[String], classOf[String]),"DELETE","""""", _prefix + """utils/removeFromIndex/$pid<[^/]+>""")
    )
  
    /**
     * Same argument shape as index, routed under utils/publicIndex.
     */
    def publicIndex(pid:String, contentType:String, index:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.MyUtils.publicIndex(pid, contentType, index), HandlerDef(this,"controllers.MyUtils","publicIndex", Seq(classOf[String], classOf[String], classOf[String]),"POST","""""", _prefix + """utils/publicIndex/$pid<[^/]+>""")
    )
  
  }

}
