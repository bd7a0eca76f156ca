/*
 * Mirrors several Resource read routes under resourceIndex and listIndex. Each HandlerRef pairs a
 * ResourceIndex action with its verb, parameter classes and prefixed pattern, and every route here
 * is GET.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package controllers.ref {

  // Handler references for the routes served by controllers.ResourceIndex
  class ReverseResourceIndex {

    /**
     * The four arguments are not in the bare resourceIndex pattern, so all of them come from the
     * query string, with from and until parsed as Int.
     */
    def listResources(namespace:String, contentType:String, from:Int, until:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.ResourceIndex.listResources(namespace, contentType, from, until), HandlerDef(this,"controllers.ResourceIndex","listResources", Seq(classOf[String], classOf[String], classOf[Int], classOf[Int]),"GET","""""", _prefix + """resourceIndex""")
    )
  
    def listParts(pid:String, style:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.ResourceIndex.listParts(pid, style), HandlerDef(this,"controllers.ResourceIndex","listParts", Seq(classOf[String], classOf[String]),"GET","""""", _prefix + """resourceIndex/$pid<[^/]+>/parts""")
    )
  
    /**
     * ids is read from the query string. The route comment in the HandlerDef marks this list as
     * served from an elasticsearch index.
     */
    def listNodes(ids:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.ResourceIndex.listNodes(ids), HandlerDef(this,"controllers.ResourceIndex","listNodes", Seq(classOf[String]),"GET",""" list from elasticsearch index""", _prefix + """listIndex""")
    )
  
    def listParents(pid:String, style:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.ResourceIndex.listParents(pid, style), HandlerDef(this,"controllers.ResourceIndex","listParents", Seq(classOf[String], classOf[String]),"GET","""""", _prefix + """resourceIndex/$pid<[^/]+>/parents""")
    )
  
    /**
     * Unlike Resource.listResource, the pattern requires a .json suffix. With prefix /,
     * /resourceIndex/a:1.json binds pid to a:1.
     */
    def listResource(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.ResourceIndex.listResource(pid), HandlerDef(this,"controllers.ResourceIndex","listResource", Seq(classOf[String]),"GET",""" list resource from elasticsearch index""", _prefix + """resourceIndex/$pid<[^/]+>.json""")
    )
  
  }

}
